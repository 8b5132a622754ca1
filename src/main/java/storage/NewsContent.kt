package storage

import app.model2.News

/** The article that the news detail screen's header and teaser show. */
class NewsContent(val news: News)
