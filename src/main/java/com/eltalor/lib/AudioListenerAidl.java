/*
 * Declares a one-method callback that receives an AudioControlAidl, plus the binder plumbing for
 * it. Stub is the receiving side: asInterface returns the local object in the same process or
 * wraps a remote binder in Proxy, and onTransact unpacks what Proxy packs. Both sides depend on
 * the same descriptor string, transaction code 1 and the presence-marker encoding in _Parcel.
 */
package com.eltalor.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * 回调
 */
public interface AudioListenerAidl extends android.os.IInterface {
    String DESCRIPTOR = "com.eltalor.lib.AudioListenerAidl";

    void onAudio(AudioControlAidl data) throws RemoteException;

    abstract class Stub extends Binder implements AudioListenerAidl {
        static final int TRANSACTION_onAudio = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object
            // when caller and callee share a process, so calls skip parceling entirely.
            this.attachInterface(this, "com.eltalor.lib.AudioListenerAidl");
        }

        public static AudioListenerAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.eltalor.lib.AudioListenerAidl");
                // A null binder yields null; a local match is returned as is, otherwise each call
                // builds a new Proxy around the remote binder.
                return (iin instanceof AudioListenerAidl) ? (AudioListenerAidl) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in this user range must carry the interface token; the descriptor query
            // handled below lies outside it and is answered without one.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.eltalor.lib.AudioListenerAidl");
            }
            switch (code) {
                case 1:
                    // If the sender wrote a 0 marker the argument is null and onAudio receives
                    // null; writeNoException lets the proxy's readException return normally.
                    AudioControlAidl _arg0 = _Parcel.readTypedObject(data, AudioControlAidl.CREATOR);
                    this.onAudio(_arg0);
                    reply.writeNoException();
                    return true;
                case 1598968902:
                    reply.writeString("com.eltalor.lib.AudioListenerAidl");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements AudioListenerAidl {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.eltalor.lib.AudioListenerAidl";
            }

            @Override
            public void onAudio(AudioControlAidl data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.eltalor.lib.AudioListenerAidl");
                    _Parcel.writeTypedObject(_data, data, 0);
                    // Flags 0 makes the call synchronous, blocking until the stub replies;
                    // readException rethrows any exception the remote side reported, and the
                    // finally block recycles both parcels on every path.
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Ignores every callback and exposes no binder.
     */
    class Default implements AudioListenerAidl {
        @Override
        public void onAudio(AudioControlAidl data) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    class _Parcel {
        public _Parcel() {
        }

        /**
         * Reads the int marker first: 0 means the sender had null, anything else means the
         * object's fields follow for the creator; must mirror writeTypedObject below.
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
