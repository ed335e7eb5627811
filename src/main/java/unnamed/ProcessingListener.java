package unnamed;

/**
 * Listener handed to ImageProcessor.processBitmap, which calls nothing on it.
 */
public interface ProcessingListener {
}
