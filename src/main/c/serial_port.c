/*
 * Native half of com.talrarex.xbhserialservice.serialport.SerialPort (libserial_port.so):
 * open a tty raw at the given baud rate and hand it to Java as a FileDescriptor; close it.
 */
#include <jni.h>
#include <fcntl.h>
#include <termios.h>
#include <unistd.h>

static speed_t to_speed(jint baudrate) {
    switch (baudrate) {
    case 9600: return B9600;
    case 19200: return B19200;
    case 38400: return B38400;
    case 57600: return B57600;
    case 115200: return B115200;
    case 230400: return B230400;
    case 460800: return B460800;
    case 921600: return B921600;
    default: return (speed_t) -1;
    }
}

JNIEXPORT jobject JNICALL
Java_com_talrarex_xbhserialservice_serialport_SerialPort_open(JNIEnv *env, jclass clazz,
        jstring path, jint baudrate, jint flags) {
    speed_t speed = to_speed(baudrate);
    if (path == NULL || speed == (speed_t) -1) {
        return NULL;
    }
    const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(cpath, O_RDWR | O_NOCTTY | flags);
    (*env)->ReleaseStringUTFChars(env, path, cpath);
    if (fd < 0) {
        return NULL;
    }
    struct termios cfg;
    if (tcgetattr(fd, &cfg) != 0) {
        close(fd);
        return NULL;
    }
    cfmakeraw(&cfg);
    cfsetispeed(&cfg, speed);
    cfsetospeed(&cfg, speed);
    if (tcsetattr(fd, TCSANOW, &cfg) != 0) {
        close(fd);
        return NULL;
    }
    jclass fdClass = (*env)->FindClass(env, "java/io/FileDescriptor");
    jmethodID ctor = (*env)->GetMethodID(env, fdClass, "<init>", "()V");
    jfieldID descriptor = (*env)->GetFieldID(env, fdClass, "fd", "I");
    jobject fileDescriptor = (*env)->NewObject(env, fdClass, ctor);
    (*env)->SetIntField(env, fileDescriptor, descriptor, (jint) fd);
    return fileDescriptor;
}

JNIEXPORT void JNICALL
Java_com_talrarex_xbhserialservice_serialport_SerialPort_close(JNIEnv *env, jclass clazz,
        jobject fileDescriptor) {
    if (fileDescriptor == NULL) {
        return;
    }
    jclass fdClass = (*env)->GetObjectClass(env, fileDescriptor);
    jfieldID descriptor = (*env)->GetFieldID(env, fdClass, "fd", "I");
    jint fd = (*env)->GetIntField(env, fileDescriptor, descriptor);
    if (fd >= 0) {
        close(fd);
        (*env)->SetIntField(env, fileDescriptor, descriptor, -1);
    }
}
