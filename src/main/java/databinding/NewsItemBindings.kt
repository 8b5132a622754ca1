package databinding

/** The news list row's binding (adapter_item_news: the card and its included content). */
typealias NewsItemBinding = app.databinding.WrapperBinding
