package imageloader.api;

/**
 * The loader's handle on the image being transformed, handed to Transformer.transform.
 */
public interface ImageResult {
}
