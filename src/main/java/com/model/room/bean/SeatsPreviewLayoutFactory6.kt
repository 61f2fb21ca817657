/*
 * Lambda that builds a new NineLayoutManager for the given context on every call.
 */
package com.model.room.bean

import android.content.Context

import com.model.room.widgets.layoutmanager.NineLayoutManager

val SeatsPreviewLayoutFactory6  = { ctx: Context -> NineLayoutManager(ctx) }
