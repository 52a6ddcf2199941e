package retrofit2

/**
 * The part of the merged class a_2 (a_2.java, which holds library internals and stays out of the
 * build) that the app uses: stateless singletons, V as the toString converter; an instance also
 * serves as the app component's Retrofit module.
 */
class a_2 : Converter<Any, String> {
    /** Throws on null; callers check for null first. */
    override fun convert(value: Any): String = value.toString()

    companion object {
        @JvmField val V = a_2()
        @JvmField val W = a_2()
        @JvmField val X = a_2()
        @JvmField val Y = a_2()
        @JvmField val Z = a_2()
        @JvmField val a0 = a_2()
        @JvmField val b0 = a_2()
    }
}
