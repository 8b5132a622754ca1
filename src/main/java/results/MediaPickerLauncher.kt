package results

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The photo picker's launcher, as the comments screen keeps it. */
typealias MediaPickerLauncher = ActivityResultLauncher<PickVisualMediaRequest>
