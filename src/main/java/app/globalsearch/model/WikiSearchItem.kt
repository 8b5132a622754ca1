package app.globalsearch.model

/** The wiki article result, as the search screen names it. */
typealias WikiSearchItem = AppSearchItem
