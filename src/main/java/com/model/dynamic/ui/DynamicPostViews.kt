package com.model.dynamic.ui

import android.widget.TextView
import app.binding2.HomeSectionBinding
import com.google.android.flexbox.FlexboxLayout
import com.model.dynamic.widget.DynamicImageGrid

// A post view's binding holds its views in the order DynamicPostView passes them; the feed reads
// them by what they show.
internal val HomeSectionBinding.avatar get() = eighthView
internal val HomeSectionBinding.tags get() = firstView as FlexboxLayout
internal val HomeSectionBinding.comment get() = secondView as TextView
internal val HomeSectionBinding.images get() = thirdView as DynamicImageGrid
internal val HomeSectionBinding.like get() = fourthView as TextView
internal val HomeSectionBinding.name get() = fifthView as TextView
internal val HomeSectionBinding.content get() = sixthView as TextView
internal val HomeSectionBinding.time get() = seventhView as TextView
internal val HomeSectionBinding.body get() = rootView
