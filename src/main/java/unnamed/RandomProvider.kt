package unnamed

import kotlin.random.Random

class RandomProvider(private val random: Random = Random.Default) {
    /** A number from [from] to [to], both included. */
    fun nextNumber(from: Int, to: Int) = random.nextInt(from, to + 1)

    companion object {
        val instance = RandomProvider()
    }
}
