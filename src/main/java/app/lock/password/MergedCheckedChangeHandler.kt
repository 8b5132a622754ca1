package app.lock.password

import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * Type 1 of CheckedChangeHandler, which no file creates: the checked-change listener that the
 * Material library's Chip hands its chip group (R8 merged it into the app's listener class).
 */
internal class MergedCheckedChangeHandler(
    private val target: Any,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean,
    ) {
        when (type) {
            1 -> {
                val chip = target as Chip
                val internalListener = chip.p0
                if (internalListener != null) {
                    val group = (internalListener as Uf.o_2).i as ba.a_2
                    // The group is notified only when its own check or uncheck call returns true.
                    if (if (isChecked) group.a(chip) else group.e(chip, group.e)) {
                        group.d()
                    }
                }
                // The chip's own listener still runs after the group handling, with the same
                // button and state.
                chip.o0?.onCheckedChanged(button, isChecked)
            }

        }
    }
}
