/*
 * Lambda that builds a new NoScrollGridLayoutManager for a context, passing 4.
 */
package com.model.room.bean

import android.content.Context

import com.model.room.widgets.layoutmanager.NoScrollGridLayoutManager

val SeatsPreviewLayoutFactory2  = { ctx: Context -> NoScrollGridLayoutManager(ctx, 4) }
