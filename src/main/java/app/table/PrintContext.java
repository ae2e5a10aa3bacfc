/*
 * What a page decoration is laid out against while a page prints: the page's graphics and format,
 * the page's column and row, and the number of columns the printout spans.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

public class PrintContext
{
    Graphics2D graphics;
    PageFormat pageFormat;
    int column;
    int row;
    int columnCount;
}
