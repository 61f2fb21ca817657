/*
 * Lambda that builds a new NoScrollGridLayoutManager for a context, passing 6.
 */
package com.model.room.bean

import android.content.Context

import com.model.room.widgets.layoutmanager.NoScrollGridLayoutManager

val SeatsPreviewLayoutFactory5  ={ ctx: Context -> NoScrollGridLayoutManager(ctx, 6) }
