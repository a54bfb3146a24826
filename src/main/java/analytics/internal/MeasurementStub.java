/*
 * Decodes incoming parcel transactions and routes each one to a MeasurementService method chosen
 * by the integer code. Every handled case reads its arguments from the input parcel in a fixed
 * order, then calls V_2.d on it, then casts `this` to MeasurementService and calls the matching
 * method. It then writes the no-exception header to the reply parcel, followed by any result, and
 * returns true. Codes 22, 23 and any unknown code return false and write nothing. A subclass that
 * is not a MeasurementService would fail at the cast in any handled case.
 */
package analytics.internal;

import android.os.Bundle;
import android.os.Parcel;

import common.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public abstract class MeasurementStub extends com.google.android.gms.internal.measurement.W_2 implements IMeasurementService {
    public MeasurementStub(String str) {
        super(str);
    }

    @Override // com.google.android.gms.internal.measurement.W_2
    public final boolean g(int i, Parcel parcel, Parcel parcel2) {
        // The reads in each case must follow the exact order in which the sender wrote the values,
        // because parcels are read sequentially; swapping two reads would misassign or corrupt
        // every later argument.
        switch (i) {
            case 1:
                // Case 1 carries a FormState and then FilterParams, and the reply holds only the
                // status header.
                FormState formState = com.google.android.gms.internal.measurement.V_2.a(parcel, FormState.CREATOR);
                FilterParams filterParams = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).handleFormState(formState, filterParams);
                // The no-exception header is written before any result so the caller can read the
                // status before the payload; void calls stop here.
                parcel2.writeNoException();
                return true;
            case 2:
                UserProperty userProperty = com.google.android.gms.internal.measurement.V_2.a(parcel, UserProperty.CREATOR);
                FilterParams filterParams2 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).handleUserProperty(userProperty, filterParams2);
                parcel2.writeNoException();
                return true;
            case 4:
                FilterParams filterParams3 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).processParams(filterParams3);
                parcel2.writeNoException();
                return true;
            case 5:
                // Case 5 reads two strings after the FormState and passes them in the same order.
                FormState formState2 = com.google.android.gms.internal.measurement.V_2.a(parcel, FormState.CREATOR);
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).forwardFormState(formState2, readString, readString2);
                parcel2.writeNoException();
                return true;
            case 6:
                FilterParams filterParams4 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).applyParams(filterParams4);
                parcel2.writeNoException();
                return true;
            case 7:
                FilterParams filterParams5 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                // The boolean travels as an int, and any non-zero value means true.
                boolean z = parcel.readInt() != 0;
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                MeasurementService measurementService4 = (MeasurementService) this;
                // Case 7 is handled inline rather than by one service call. The params are checked
                // first, then their appId must be non-null, since it keys the query.
                measurementService4.checkParams(filterParams5);
                String str = filterParams5.appId;
                Preconditions.checkNotNull(str);
                AppMeasurementManager appMeasurementManager = measurementService4.manager;
                ArrayList arrayList;
                try {
                    // The query runs on the manager's scheduler, and get() blocks this calling
                    // thread until the list is ready or the task fails.
                    List<UserPropertyRecord> list = (List) appMeasurementManager.scheduler().submit(new UserPropertiesQuery(0, measurementService4, str)).get();
                    // The list size is the upper bound, because filtering can only drop entries.
                    arrayList = new ArrayList(list.size());
                    // Excluded properties are only returned when the caller asks for all of them.
                    for (UserPropertyRecord userPropertyRecord : list) {
                        if (z || !AnalyticsUtils.isExcluded(userPropertyRecord.name)) {
                            arrayList.add(new UserProperty(userPropertyRecord));
                        }
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // On interruption or task failure the error is logged against the app id and a
                    // null list is sent, which writeTypedList encodes as a count of -1 rather than
                    // an empty list.
                    appMeasurementManager.logger().errorLog.log(LogUtils.forAppId(str), e, "Failed to get user properties. appId");
                    arrayList = null;
                }
                parcel2.writeNoException();
                parcel2.writeTypedList(arrayList);
                return true;
            case 9:
                FormState formState3 = com.google.android.gms.internal.measurement.V_2.a(parcel, FormState.CREATOR);
                String readString3 = parcel.readString();
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                // The encoded bytes go back as a length-prefixed byte array, and a null array is
                // written as length -1.
                byte[] encoded = ((MeasurementService) this).encodeFormState(formState3, readString3);
                parcel2.writeNoException();
                parcel2.writeByteArray(encoded);
                return true;
            case 10:
                // Case 10 reads a long first and then three strings, in the order storeValues
                // takes them.
                long readLong = parcel.readLong();
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).storeValues(readLong, readString4, readString5, readString6);
                parcel2.writeNoException();
                return true;
            case 11:
                FilterParams filterParams6 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                String description = ((MeasurementService) this).describeParams(filterParams6);
                parcel2.writeNoException();
                parcel2.writeString(description);
                return true;
            case 12:
                UiState uiState = com.google.android.gms.internal.measurement.V_2.a(parcel, UiState.CREATOR);
                FilterParams filterParams7 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).handleUiState(uiState, filterParams7);
                parcel2.writeNoException();
                return true;
            case 13:
                UiState uiState2 = com.google.android.gms.internal.measurement.V_2.a(parcel, UiState.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                MeasurementService measurementService5 = (MeasurementService) this;
                // Case 13 checks its input inline: the UiState, its entry and its non-empty appId
                // are verified before checkAppId runs with true.
                Preconditions.checkNotNull(uiState2);
                Preconditions.checkNotNull(uiState2.entry);
                Preconditions.checkNotEmpty(uiState2.appId);
                measurementService5.checkAppId(uiState2.appId, true);
                UiState uiState3 = new UiState(uiState2);
                // The state is copied into a new UiState before posting, and the reply is written
                // without waiting for the posted kind-0 TaskRunnable to run.
                measurementService5.post(new TaskRunnable(0, measurementService5, uiState3));
                parcel2.writeNoException();
                return true;
            case 14:
                String readString7 = parcel.readString();
                String readString8 = parcel.readString();
                ClassLoader classLoader = com.google.android.gms.internal.measurement.V_2.a;
                // In cases 14 and 15 the boolean is read between the strings and the trailing
                // arguments, so it must sit at that same position in the sender's parcel.
                boolean z2 = parcel.readInt() != 0;
                FilterParams filterParams8 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                List paramsList = ((MeasurementService) this).listForParams(readString7, readString8, z2, filterParams8);
                parcel2.writeNoException();
                parcel2.writeTypedList(paramsList);
                return true;
            case 15:
                String readString9 = parcel.readString();
                String readString10 = parcel.readString();
                String readString11 = parcel.readString();
                ClassLoader classLoader2 = com.google.android.gms.internal.measurement.V_2.a;
                boolean z3 = parcel.readInt() != 0;
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                List appList = ((MeasurementService) this).listForApp(readString9, readString10, readString11, z3);
                parcel2.writeNoException();
                parcel2.writeTypedList(appList);
                return true;
            case 16:
                String readString12 = parcel.readString();
                String readString13 = parcel.readString();
                FilterParams filterParams9 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                List foundForParams = ((MeasurementService) this).findForParams(readString12, readString13, filterParams9);
                parcel2.writeNoException();
                parcel2.writeTypedList(foundForParams);
                return true;
            case 17:
                String readString14 = parcel.readString();
                String readString15 = parcel.readString();
                String readString16 = parcel.readString();
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                List foundForApp = ((MeasurementService) this).findForApp(readString14, readString15, readString16);
                parcel2.writeNoException();
                parcel2.writeTypedList(foundForApp);
                return true;
            case 18:
                FilterParams filterParams10 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).refreshParams(filterParams10);
                parcel2.writeNoException();
                return true;
            case 19:
                // Case 19 reads the Bundle before the FilterParams, even though applyBundle takes
                // the params first.
                Bundle bundle = com.google.android.gms.internal.measurement.V_2.a(parcel, Bundle.CREATOR);
                FilterParams filterParams11 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).applyBundle(filterParams11, bundle);
                parcel2.writeNoException();
                return true;
            case 20:
                FilterParams filterParams12 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).registerParams(filterParams12);
                parcel2.writeNoException();
                return true;
            case 21:
                FilterParams filterParams13 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                GetNotificationPreferencesUseCase preferences = ((MeasurementService) this).getPreferences(filterParams13);
                parcel2.writeNoException();
                // The optional result is sent as a 0 marker for null, or a 1 marker followed by
                // the object itself.
                if (preferences == null) {
                    parcel2.writeInt(0);
                } else {
                    parcel2.writeInt(1);
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object
                    // as a return value.
                    preferences.writeToParcel(parcel2, 1);
                }
                return true;
            // Codes 22 and 23 are treated like unknown codes and produce no reply data.
            case 22:
            case 23:
            default:
                return false;
            case 24:
                FilterParams filterParams14 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                // Unlike case 19, case 24 reads the FilterParams before the Bundle.
                Bundle bundle2 = com.google.android.gms.internal.measurement.V_2.a(parcel, Bundle.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                List bundleList = ((MeasurementService) this).listForBundle(filterParams14, bundle2);
                parcel2.writeNoException();
                parcel2.writeTypedList(bundleList);
                return true;
            case 25:
                FilterParams filterParams15 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).updateParams(filterParams15);
                parcel2.writeNoException();
                return true;
            case 26:
                FilterParams filterParams16 = com.google.android.gms.internal.measurement.V_2.a(parcel, FilterParams.CREATOR);
                com.google.android.gms.internal.measurement.V_2.d(parcel);
                ((MeasurementService) this).acceptParams(filterParams16);
                parcel2.writeNoException();
                return true;
        }
    }
}
