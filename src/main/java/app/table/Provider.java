/*
 * Declares methods to supply a ViewModel, accept a ModelItem and load a ModelSource.
 */
package app.table;

public interface Provider
{
    ViewModel supply();

    void accept(ModelItem p_model);

    ModelSource load();
}
