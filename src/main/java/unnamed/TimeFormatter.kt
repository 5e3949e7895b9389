package unnamed

object TimeFormatter {
    /** Minutes and seconds, such as "01:05" for 65000 ms. */
    fun format(millis: Long): String = "%02d:%02d".format(millis / 60000, millis / 1000 % 60)
}
