package refreshapi;

/** The refresh layout whose state changes refresh.RefreshStateListener hears. */
public interface RefreshLayout {
}
