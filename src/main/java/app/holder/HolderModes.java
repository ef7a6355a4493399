package app.holder;

/** The modes a Holder offers; Holder is its only implementation and nothing asks for a member yet. */
public interface HolderModes {
}
