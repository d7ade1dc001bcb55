package random.source

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.AbstractRandomSource

/** [Random] source backed by the thread-local pseudo-random generator. */
public class ThreadLocalRandomSource : AbstractRandomSource() {
    /**
     * Returns the random number generator used by this random source.
     */
    override val impl: Random get() = ThreadLocalRandom.current()

    /**
     * Each call reads ThreadLocalRandom.current() rather than caching it, so an instance shared
     * across threads always draws from the calling thread's generator.
     */
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
