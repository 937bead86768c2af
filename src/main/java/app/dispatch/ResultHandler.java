package app.dispatch;

import T1.R0_2;
import T1.S0_2;

import android.content.Context;

import androidx.lifecycle.h0_2;

import java.util.ArrayList;

import app.db.queries.ContentRow;
import app.db.queries.ContentRowReader;
import app.sort.SortOrder;
import app.ui.callbacks.SwitchFunction;
import app.util.ViewFinder;
import app.viewmodel.AppViewModel;
import app.viewmodel.ChannelSourceLambda;
import com.lanmelia.iptv.player.R;
import j.f_2;
import la.l_2;
import ma.j_2;
import X9.v_2;

/**
 * Four callbacks in one class. The type fixes what first, second and third hold and what invoke
 * receives.
 */
public final class ResultHandler implements l_2 {
    public final int type;

    public final Object first;

    public final Object second;
    public final Object third;

    public ResultHandler(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.type)
            {
                // Type 0 expects a Boolean. True runs the callback and dismisses the dialog; false
                // shows the logged_in_another_device message.
                case 0:
                    if (((Boolean) obj).booleanValue()) {
                        ((la.a_2) this.first).invoke();
                        ((f_2) this.second).dismiss();
                    } else {
                        Context context = (Context) this.third;
                        String string = context.getString(R.string.logged_in_another_device);
                        j_2.e(string, "getString(...)");
                        ViewFinder.showToast(context, string, 0, 3);
                    }
                    return v_2.a;
                // Type 1 builds a ChannelSourceLambda from the text, the argument and the sort
                // order, tied to the view model's scope.
                case 1:
                    {
                        String text = (String) obj;
                        S0_2 config = new S0_2();
                        String argument = (String) this.second;
                        SortOrder sortOrder = (SortOrder) this.third;
                        AppViewModel viewModel = (AppViewModel) this.first;
                        ChannelSourceLambda source = new ChannelSourceLambda(text, viewModel, argument, sortOrder);
                        R0_2 factory = new R0_2(source, null);
                        T1.m0_2 pager = new T1.m0_2(factory, null, config);
                        t0.a_2 scope = h0_2.j(viewModel);
                        return h0_2.a(T1.K_2.b(pager.f, scope));
                    }
                // Types 2 and 3 run the SQL in second, pass the statement to rows.switchFunction,
                // then read every row. Only the row reader differs.
                case 2:
                    {
                        ContentRow rows = (ContentRow) this.third;
                        m2.a_2 connection = (m2.a_2) obj;
                        ((ContentRow) this.first).getClass();
                        m2.c_2 statement = connection.M((String) this.second);
                        ArrayList arrayList;
                        try {
                            ((SwitchFunction) rows.switchFunction).invoke(statement);
                            arrayList = new ArrayList<>();
                            while (statement.J()) {
                                arrayList.add(ContentRow.readRow(statement));
                            }
                        } finally {
                            // Closed in finally, so the statement is released even when binding or
                            // reading throws.
                            statement.close();
                        }
                        // No matching rows gives an empty list, never null.
                        return arrayList;
                    }
                default:
                    {
                        ContentRow rows = (ContentRow) this.third;
                        m2.a_2 connection = (m2.a_2) obj;
                        ((ContentRowReader) this.first).getClass();
                        m2.c_2 statement = connection.M((String) this.second);
                        ArrayList arrayList;
                        try {
                            ((SwitchFunction) rows.switchFunction).invoke(statement);
                            arrayList = new ArrayList<>();
                            while (statement.J()) {
                                arrayList.add(ContentRowReader.readRow(statement));
                            }
                        } finally {
                            statement.close();
                        }
                        return arrayList;
                    }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or unchecked, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from closing the statement through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
