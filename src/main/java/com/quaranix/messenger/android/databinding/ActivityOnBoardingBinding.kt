package com.quaranix.messenger.android.databinding

import app.databinding.FrameLayoutBinding

/** The onboarding activity's binding: its layout (activity_on_boarding) is the one frame that holds its screens. */
typealias ActivityOnBoardingBinding = FrameLayoutBinding
