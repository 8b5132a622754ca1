package app.wiki

import analytics.ResultWithKeyB

/** The wiki article screen's two loads together: the article ([wiki]) and the app that holds it ([app]). */
data class WpApp(val wiki: WikiApp?, val app: ResultWithKeyB?)
