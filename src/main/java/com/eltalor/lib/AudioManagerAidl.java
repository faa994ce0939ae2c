/*
 * Defines the service contract: a client sends AudioControlAidl commands through operation and
 * attaches or detaches AudioListenerAidl callbacks. Proxy runs on the client side and turns each
 * method into a transact call with its own code; Stub runs in the service, checks the interface
 * token and dispatches each code to the matching abstract method. Listeners travel as binder
 * objects, which is how the service can later call onAudio back into the client. Codes 1, 2 and 3
 * and their argument encodings must stay identical between Proxy and onTransact.
 */
package com.eltalor.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface AudioManagerAidl extends android.os.IInterface {
    String DESCRIPTOR = "com.eltalor.lib.AudioManagerAidl";

    void operation(AudioControlAidl bean) throws RemoteException;

    void registerListener(AudioListenerAidl listener) throws RemoteException;

    void unregisterListener(AudioListenerAidl listener) throws RemoteException;

    /**
     * These constants record the codes, but onTransact and Proxy use the literals 1, 2 and 3
     * directly, so editing a constant alone changes no behaviour.
     */
    abstract class Stub extends Binder implements AudioManagerAidl {
        static final int TRANSACTION_operation = 1;
        static final int TRANSACTION_registerListener = 2;
        static final int TRANSACTION_unregisterListener = 3;

        public Stub() {
            // Lets asInterface find this object by descriptor when the client lives in the same
            // process.
            this.attachInterface(this, "com.eltalor.lib.AudioManagerAidl");
        }

        public static AudioManagerAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.eltalor.lib.AudioManagerAidl");
                // Returns null for a null binder, the local Stub in the same process, or a new
                // Proxy for a remote one.
                return (iin instanceof AudioManagerAidl) ? (AudioManagerAidl) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface throws before any argument is read if a caller's token names a
            // different interface.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.eltalor.lib.AudioManagerAidl");
            }

            switch (code) {
                case 1:
                    AudioControlAidl _arg0 = _Parcel.readTypedObject(data, AudioControlAidl.CREATOR);
                    this.operation(_arg0);
                    reply.writeNoException();
                    return true;
                case 2:
                    // readStrongBinder yields the client's callback binder and asInterface wraps
                    // it, so the service can invoke onAudio on it; a null binder becomes a null
                    // listener.
                    AudioListenerAidl _arg00 = AudioListenerAidl.Stub.asInterface(data.readStrongBinder());
                    this.registerListener(_arg00);
                    reply.writeNoException();
                    return true;
                case 3:
                    // A fresh wrapper is built here too, so it is a different instance from the
                    // one handed to registerListener for the same callback; relating the two has
                    // to go through asBinder() rather than object identity.
                    AudioListenerAidl _arg01 = AudioListenerAidl.Stub.asInterface(data.readStrongBinder());
                    this.unregisterListener(_arg01);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.eltalor.lib.AudioManagerAidl");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AudioManagerAidl {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.eltalor.lib.AudioManagerAidl";
            }

            public void operation(AudioControlAidl bean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.eltalor.lib.AudioManagerAidl");
                    _Parcel.writeTypedObject(_data, bean, 0);
                    // Code 1 with flags 0 blocks until the service's operation returns; the bean
                    // follows a presence marker, so null is allowed.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void registerListener(AudioListenerAidl listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.eltalor.lib.AudioManagerAidl");
                    // Sends the listener's binder rather than any data; a null listener goes out
                    // as a null binder.
                    _data.writeStrongInterface(listener);
                    this.mRemote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void unregisterListener(AudioListenerAidl listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.eltalor.lib.AudioManagerAidl");
                    _data.writeStrongInterface(listener);
                    // Same encoding as registerListener but code 3, so the service receives the
                    // callback's binder again.
                    this.mRemote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Accepts every call without effect and reports a null binder.
     */
    class Default implements AudioManagerAidl {
        public void operation(AudioControlAidl bean) throws RemoteException {

        }

        public void registerListener(AudioListenerAidl listener) throws RemoteException {

        }

        public void unregisterListener(AudioListenerAidl listener) throws RemoteException {

        }

        public IBinder asBinder() {
            return null;
        }
    }

    class _Parcel {

        public _Parcel() {
        }

        /**
         * Same marker convention as the listener interface's helper: int 0 for null, otherwise 1
         * followed by the object's own fields.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return parcel.readInt() != 0 ? c.createFromParcel(parcel) : null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int parcelableFlags) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }

        }
    }
}
