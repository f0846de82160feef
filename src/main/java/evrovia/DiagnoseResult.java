/*
 * Holds one diagnostic step's outcome: its type, a success flag, and data, which stays null when
 * built through the failure constructor.
 */
package evrovia;

public class DiagnoseResult<T>{
    public final DiagnoseType type;
    public final boolean success;
    public T data;
    public DiagnoseResult(DiagnoseType type, Exception e){
        this.type = type;
        this.success = false;
    }

    public DiagnoseResult(DiagnoseType type, T data){
        this.type = type;
        this.success = true;
        this.data = data;
    }

}
