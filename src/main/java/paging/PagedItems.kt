package paging

import androidx.paging.PagedList
import ui.list.ListItem

/** A paged list of list rows, as the screen observers hand it to their adapters. */
typealias PagedItems = PagedList<ListItem>
