/*
 * Measures elapsed wall-clock milliseconds with one long field: while running it holds the start
 * timestamp, otherwise the frozen duration.
 */
package fr.pcsoft.wdjava.core.util;

public class Chronometer
{

        private int               kind          = 0;
        /**
         * The start time while running, the accumulated duration while stopped.
         */
        private long              elapsedMillis = 0;
        private boolean           running       = false;

        public Chronometer(int kind)
        {
                this.kind = kind;
        }

        public void stop()
        {
            // Reads the live value before clearing running, so the duration is frozen: started at
            // 1000 and stopped at 1500 stores 500.
            elapsedMillis = getElapsed ( );
            running = false;
        }

        public void reset()
        {
            running = false;
            elapsedMillis = 0;
        }

        public void start()
        {
            running = true;
            elapsedMillis = System.currentTimeMillis ( );
        }

        public long getElapsed()
        {
                // Example: started at 1000 and read at 1300 returns 300 while running.
                return running ? System.currentTimeMillis ( ) - elapsedMillis : elapsedMillis;
        }

        public final int getKind()
        {
                return kind;
        }

        /**
         * When stopped, turns the stored duration back into a shifted start time so counting
         * resumes from the previous total: with 500 stored and a call at 2000, the start becomes
         * 1500.
         */
        public void pause()
        {
                if (!running)
                {
                    running = true;
                    elapsedMillis = System.currentTimeMillis() - elapsedMillis;
                }
        }
}
