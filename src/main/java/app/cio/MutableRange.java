/*
 * Mutable start/end pair used as a RangeClamp, with kind choosing how toString prints. Both clamp
 * methods return their input unchanged and only notify RangeTracker when the value falls in [0,
 * end] or [0, start]. captureBounds overwrites start and end with a view holder's left and top
 * edges.
 */
package app.cio;

import tracking.RangeTracker;

import ranges.RangeClamp;

import android.view.View;

import com.google.android.gms.internal.measurement.c2_2;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MutableRange implements RangeClamp {

    public final int kind;
    public int start;
    public int end;

    public MutableRange(int start, int end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves start and end at 0 until they are assigned or captureBounds runs.
     */
    public MutableRange(int kind) {
        this.kind = kind;
    }

    @Override
    public int clampMin(int value) {
        if (value >= 0 && value <= this.end) {
            RangeTracker.trackStart(value, this.start, value);
        }
        return value;
    }

    @Override
    public int clampMax(int value) {
        if (value >= 0 && value <= this.start) {
            RangeTracker.trackEnd(value, this.end, value);
        }
        return value;
    }

    /**
     * Treats end as a code mapped to a fixed value, e.g. end 29 returns 12; unlisted codes,
     * including 0, return 0.
     */
    public int getCapacity() {
        int code = this.end;
        switch (code) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public void captureBounds(ViewHolder holder) {
        View itemView = holder.itemView;
        this.start = itemView.getLeft();
        this.end = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }

    @Override
    public String toString() {
        // Only kind 0 prints the fields; other kinds fall back to Object's default text.
        if (this.kind != 0) {
            return super.toString();
        }

        StringBuilder sb = new StringBuilder("MutableRange(start=");
        sb.append(this.start);
        sb.append(", end=");
        return c2_2.i(sb, this.end, ')');
    }
}
