/*
 * A folder: the third kind of payload a ModelEvent classifies, beside nodes and edges.
 */
package app.table;

public class Folder
{
}
