/*
 * Holds one Model reference, set on construction and replaceable later through the public field.
 */
package unnamed;

public class ModelHolder {

  public Model model;

  public ModelHolder(Model model) {
    this.model = model;
  }
}
