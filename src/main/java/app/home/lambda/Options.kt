package app.home.lambda

/** The options that an [OptionsBuilder] collects. */
class Options

class OptionsBuilder {
    fun build(): Options = Options()
}
