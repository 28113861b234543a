package unnamed;

/** A button's state: Busy shows its busy label and takes no taps (AskComposables.busyButton). */
public enum Busy {
    Idle,
    Busy
}
