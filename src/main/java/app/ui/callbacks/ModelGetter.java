package app.ui.callbacks;

import la.Function0;
import ma.Lambda;

/**
 * A zero-argument function whose result is picked by mode from owner's c, l or d.
 */
public final class ModelGetter extends Lambda implements Function0 {
    public final int mode;
    public final e.k owner;

    public ModelGetter(e.k owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Modes 0 to 14 cycle c, l, d in steps of three, and modes 15 to 28 alternate l, d.
        // Everything else, including negatives, returns l. Example: mode 7 gives 7 mod 3 = 1, so
        // l; mode 16 is even and above 14, so d; mode 40 falls to the default, l.
        switch (this.mode) {
            case 0:
                return this.owner.c();
            case 1:
                return this.owner.l();
            case 2:
                return this.owner.d();
            case 3:
                return this.owner.c();
            case 4:
                return this.owner.l();
            case 5:
                return this.owner.d();
            case 6:
                return this.owner.c();
            case 7:
                return this.owner.l();
            case 8:
                return this.owner.d();
            case 9:
                return this.owner.c();
            case 10:
                return this.owner.l();
            case 11:
                return this.owner.d();
            case 12:
                return this.owner.c();
            case 13:
                return this.owner.l();
            case 14:
                return this.owner.d();
            case 15:
                return this.owner.l();
            case 16:
                return this.owner.d();
            case 17:
                return this.owner.l();
            case 18:
                return this.owner.d();
            case 19:
                return this.owner.l();
            case 20:
                return this.owner.d();
            case 21:
                return this.owner.l();
            case 22:
                return this.owner.d();
            case 23:
                return this.owner.l();
            case 24:
                return this.owner.d();
            case 25:
                return this.owner.l();
            case 26:
                return this.owner.d();
            case 27:
                return this.owner.l();
            case 28:
                return this.owner.d();
            default:
                return this.owner.l();
        }
    }
}
