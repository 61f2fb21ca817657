/*
 * Lambda that builds a new NoScrollGridLayoutManager for a context, passing 5.
 */
package com.model.room.bean

import android.content.Context

import com.model.room.widgets.layoutmanager.NoScrollGridLayoutManager

val SeatsPreviewLayoutFactory1  = { ctx: Context -> NoScrollGridLayoutManager(ctx, 5) }
