/*
 * Watches a directory tree by giving every directory its own FileObserver, because one
 * FileObserver reports only entries directly inside its path. startWatching walks the tree once
 * with a stack. Each child observer joins event names to its own directory and forwards them to
 * the outer onEvent, which passes them to the listener. stopWatching stops the children and drops
 * the list, so the next startWatching rescans.
 */
package com.nlbn.ads.worker;

import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {

    public final String filePath;
    public ArrayList<SingleFileObserver> observers;
    public final int mask;
    public final IOnEvent listener;

    public RecursiveFileObserver(String filePath, IOnEvent listener) {
        // The superclass observer is constructed, but the override below never calls
        // super.startWatching. Events therefore come only through the children.
        super(filePath, FileObserver.ALL_EVENTS);
        this.filePath = filePath;
        this.mask = FileObserver.ALL_EVENTS;
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String pathFile) {
        if (listener != null) {
            listener.onEvent(event, pathFile);
        }
    }

    @Override
    public void startWatching() {
        Log.e("CHECK_WORK", "startWatching");
        try {
            // The tree is scanned once per start. A directory created later gets no observer until
            // stop and start run again.
            if (observers == null) {
                observers = new ArrayList<>();
                Stack<String> stack = new Stack<>();
                stack.push(filePath);

                while (!stack.empty()) {
                    String pathString = stack.pop();
                    observers.add(new SingleFileObserver(pathString, mask));

                    File path = new File(pathString);
                    File[] files = path.listFiles();
                    // listFiles returns null for unreadable paths or non-directories. Such a
                    // directory keeps its observer but adds no children.
                    if (files == null) continue;

                    for (File file : files) {
                        if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                            stack.push(file.getAbsolutePath());
                        }
                    }
                }

                for (SingleFileObserver observer : observers) {
                    observer.startWatching();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void stopWatching() {
        try {
            if (observers != null) {
                for (SingleFileObserver observer : observers) {
                    observer.stopWatching();
                }
                observers.clear();
                // Nulling the list lets the next startWatching rescan and makes a repeated stop do
                // nothing.
                observers = null;
            }
        } catch (Exception ignored) {
        }
    }

    public interface IOnEvent {
        void onEvent(int eventType, String path);
    }

    public class SingleFileObserver extends FileObserver {
        public final String filePath;

        public SingleFileObserver(String path, int mask) {
            super(path, mask);
            filePath = path;
        }

        @Override
        public void onEvent(int event, String path) {
            // Events give a name relative to this directory, and joining makes it absolute. For
            // example, "/root/docs" and "a.pdf" give "/root/docs/a.pdf".
            String newPath = filePath + "/" + path;
            RecursiveFileObserver.this.onEvent(event, newPath);
        }
    }
}
