package binding

/** The web fragments' chrome client, imported from this package too. */
typealias ViewBindingDelegate = app.binding.ViewBindingDelegate
