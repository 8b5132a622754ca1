package app.camera.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PlayerControlsBinding2
import com.quaranix.messenger.android.R

/** The controls' container of player_controls_binding2, which the binding checks for but keeps no field of. */
internal val PlayerControlsBinding2.rootLayout: ConstraintLayout
    get() = root.findViewById(R.id.player_controls_binding2_3)!!
