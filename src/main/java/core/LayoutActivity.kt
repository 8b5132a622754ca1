package core

/** An activity that shows one layout, given by its id (the forced app update screen). */
typealias LayoutActivity = androidx.appcompat.app.AppCompatActivity
