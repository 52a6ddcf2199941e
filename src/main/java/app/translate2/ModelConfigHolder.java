package app.translate2;

/**
 * Holds a {@link ModelConfig}.
 */
public final class ModelConfigHolder {
  /**
   * Set once at construction; null is accepted as given.
   */
  public final ModelConfig config;

  public ModelConfigHolder(ModelConfig config) {
    this.config = config;
  }
}
