/*
 * Holds a protocol name with major and minor version numbers, plus shared constants for common
 * versions; equality compares all three fields.
 */
package app.http

public data class HttpProtocolVersion(public val name: String,
                                      public val major: Int,
                                      public val minor: Int) {
    /**
     * Always prints the minor part, so HTTP_2 renders as HTTP/2.0 and QUIC_1 as QUIC/1.0.
     */
    override fun toString(): String = "$name/$major.$minor"

    public companion object {
        public val HTTP_2: HttpProtocolVersion = HttpProtocolVersion("HTTP", 2, 0)

        public val HTTP_1_1: HttpProtocolVersion = HttpProtocolVersion("HTTP", 1, 1)

        public val HTTP_1_0: HttpProtocolVersion = HttpProtocolVersion("HTTP", 1, 0)

        public val SPDY_3: HttpProtocolVersion = HttpProtocolVersion("SPDY", 3, 0)

        public val QUIC_1: HttpProtocolVersion = HttpProtocolVersion("QUIC", 1, 0)
    }
}
