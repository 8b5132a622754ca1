/*
 * Supplies the edge coordinates of a carousel's layout area, which CarouselDebugDecoration reads
 * through t0 to draw its lines. kind2 selects between two sets of values. Kind 0 insets the
 * horizontal extent by the left and right padding and leaves the vertical extent as 0 to r0. Any
 * other kind does the reverse: it insets top and bottom by padding and reports 0 to q0
 * horizontally.
 */
package carousel;

import app.sqlite.DatabaseCallback;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollBounds extends DatabaseCallback {
    public final int kind2;
    public final CarouselLayoutManager manager;

    public CarouselScrollBounds(CarouselLayoutManager carouselLayoutManager, int kind) {
        // The superclass gets 0 when kind is 1 and 1 for every other kind, including 0.
        super(kind == 1 ? 0 : 1, 1);
        this.kind2 = kind;
        this.manager = carouselLayoutManager;
    }

    @Override
    public final int getLevel() {
        switch (this.kind2) {
            case 0:
                return this.manager.q0 - this.manager.getPaddingRight();
            default:
                return this.manager.q0;
        }
    }

    @Override
    public final int getMaxVersion() {
        switch (this.kind2) {
            case 0:
                return this.manager.getPaddingLeft();
            default:
                return 0;
        }
    }

    @Override
    public final int getMinVersion() {
        switch (this.kind2) {
            case 0:
                return this.manager.r0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.manager;
                return carouselLayoutManager.r0 - carouselLayoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getOpenMode() {
        switch (this.kind2) {
            case 0:
                return 0;
            default:
                return this.manager.getPaddingTop();
        }
    }

    @Override
    public final int getSchemaVersion() {
        switch (this.kind2) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.manager;
                // Returns q0 when S0() is true and 0 otherwise; kind 0 always returns 0.
                return carouselLayoutManager.S0() ? carouselLayoutManager.q0 : 0;
        }
    }
}
