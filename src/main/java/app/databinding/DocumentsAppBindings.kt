package app.databinding

/** fragment_documents_app's binding (the mapper pairs that layout with ProgressListBindingImpl), under its layout's name. */
typealias FragmentDocumentsAppBinding = ProgressListBinding
