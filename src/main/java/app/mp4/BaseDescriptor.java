package app.mp4;

/** Common type of the MPEG-4 elementary stream descriptors (DecoderConfig, DecoderSpecificInfo, SLConfig). */
public abstract class BaseDescriptor {
}
