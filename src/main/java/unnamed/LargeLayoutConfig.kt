/*
 * A LayoutConfig fixed at LARGE size with two columns, two rows and no padding; getInstance
 * creates one shared instance under a class lock the first time it is called.
 */
package unnamed

public open class LargeLayoutConfig : LayoutConfig() {
    override fun size(): LayoutSize {
        return LayoutSize.LARGE
    }

    override fun columns(): Int {
        return 2
    }

    override fun padding(): Int {
        return 0
    }

    override fun rows(): Int {
        return 2
    }

    companion object {
        private var instance: LargeLayoutConfig? = null

        fun getInstance(): LargeLayoutConfig? {
            synchronized(LargeLayoutConfig::class.java) {
                if (instance == null) {
                    instance = LargeLayoutConfig()
                }
            }
            return instance
        }
    }
}
