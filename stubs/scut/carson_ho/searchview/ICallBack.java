// Replacement for the SearchView library's search callback (name and spelling as the app uses them).
package scut.carson_ho.searchview;

public interface ICallBack {
    void SearchAciton(String string);
}
