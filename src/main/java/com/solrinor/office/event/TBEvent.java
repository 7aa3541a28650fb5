/*
 * Event wrapping a tbload value that pairs a boolean isok with an int process. The event's own
 * reference is final, but tbload itself stays mutable through its setters.
 */
package com.solrinor.office.event;

public class TBEvent {

    public final tbload tbload;

    public static TBEvent getInstance(tbload tbload){
        return new TBEvent(tbload);
    }

    private TBEvent(com.solrinor.office.event.TBEvent.tbload tbload) {
        this.tbload = tbload;
    }


    /**
     * Plain holder: a receiver that calls setIsok or setProcess changes what every other holder of
     * the same event sees.
     */
    public static class tbload {
        private boolean isok;
        private int process;

        public tbload(boolean isok,int process) {
            this.isok = isok;
            this.process = process;
        }

        public boolean isIsok() {
            return isok;
        }

        public void setIsok(boolean isok) {
            this.isok = isok;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }
    }
}
