/*
 * Creates view models according to kind. DEFAULT (kind 0) delegates to DelayRunner.create with the
 * class. Kind 1 returns FlagViewModel(true). Any other kind returns a DefaultViewModel.
 */
package unnamed;

public final class ViewModelFactory implements ViewModelCreator {
    public static final ViewModelFactory DEFAULT = new ViewModelFactory((byte) 0);
    public final byte kind;

    public ViewModelFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ViewModelBase create(Class cls) {
        switch (this.kind) {
            case 0:
                return DelayRunner.create(cls);
            case 1:
                // Kinds 1 and above ignore cls and always build a new instance of a fixed type.
                return new FlagViewModel(true);
            default:
                return new DefaultViewModel();
        }
    }
}
