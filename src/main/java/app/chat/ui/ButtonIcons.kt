package app.chat.ui

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/** Gives the button the icon [iconRes] at the size of the dimension [sizeRes]. */
fun MaterialButton.applyIcon(@DrawableRes iconRes: Int, @DimenRes sizeRes: Int) {
    setIconResource(iconRes)
    iconSize = resources.getDimensionPixelSize(sizeRes)
}
