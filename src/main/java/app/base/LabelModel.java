/*
 * The model a label is placed by; its kind tells what the label belongs to.
 */
package app.base;

public interface LabelModel
{
}
