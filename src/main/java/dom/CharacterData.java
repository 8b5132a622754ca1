/*
 * Node holding text that can be read, replaced, appended, inserted or deleted by offset.
 */
package dom;

public interface CharacterData extends Node {
    void appendData(String str);

    void deleteData(int i, int i2);

    String getData();

    void insertData(int i, String str);

    void setData(String str);
}
