package ui

import android.view.Menu

/** Fills an options menu through [build], run with the menu as its receiver. */
fun Menu.setup(build: Menu.() -> Unit) {
    build()
}
