/*
 * One holder class used in three separate ways: as an array stack of SolverVariable objects, as a
 * free list of Poolable elements linked through nextPoolable, or as a carrier pairing a
 * SpannableTextBuilder with a colour. The pool and size fields change meaning with the role, so an
 * instance must stay in one role.
 */
package com.base.common.utils;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import pooling.Poolable;

public final class FinitePool {

    // Holds the pushed-element array, the head of the released-element list,
    // or the builder to colour, depending on how the instance is used.
    public Object pool;
    // Element count, or the span colour when used by applyColorSpan.
    public int size;

    /**
     * The limit is not stored; pool stays null, which is the empty state for acquire and what
     * highlightMatches overwrites.
     */
    public FinitePool(int limit) {
    }

    public FinitePool() {
        pool = new Object[256];
    }

    public void push(androidx.constraintlayout.core.SolverVariable obj) {
        Object[] elements = (Object[]) pool;
        // Once all 256 slots are filled, further pushes are dropped.
        if (size < elements.length) {
            elements[size++] = obj;
        }
    }

    public Poolable acquire() {
        Poolable element;
        if (this.pool != null) {
            element = (Poolable) this.pool;
            this.pool = element.nextPoolable;
            size--;
        } else {
            element = null;
        }
        if (element != null) {
            element.setNextPoolable(null);
            element.setPooled(false);
        }
        return element;
    }

    public void release(Poolable element) {
        if (!element.pooled) {
            // At 800 held elements a release is ignored and the element stays unpooled; an element
            // already marked pooled is reported and not linked twice.
            if (this.size < 800) {
                this.size++;
                element.setNextPoolable((Poolable) this.pool);
                element.setPooled(true);
                this.pool = element;
            }
        } else {
            System.out.print("[FinitePool] Element is already in pool: " + element);
        }
    }

    public void applyColorSpan(int start, int end) {
        SpannableTextBuilder builder = (SpannableTextBuilder) pool;
        int color = size;
        // Spans outside the current text, or with start after end, are skipped.
        if (builder.text != null && start >= 0 && end >= 0 &&
                start <= builder.text.length() && end <= builder.text.length() && start <= end) {
            try {
                builder.text.setSpan(new ForegroundColorSpan(color),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }
}
