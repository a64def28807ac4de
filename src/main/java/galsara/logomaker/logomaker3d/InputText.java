/*
 * Turns the contents of the input_Text field into a new TextView whenever set_text is clicked and
 * hands it to the listener given at construction; an empty field still produces and passes on an
 * empty TextView.
 */
package galsara.logomaker.logomaker3d;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class InputText implements View.OnClickListener
{
    View parentLayout;
    ComponentAddListener addedComponentNotifier;

    InputText(View parentLayout,ComponentAddListener addedComponentNotifier)
    {
        this.parentLayout=parentLayout;
        this.addedComponentNotifier=addedComponentNotifier;
        initComponents();
    }

    private void initComponents()
    {
        parentLayout.findViewById(R.id.set_text).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        TextView tv=new TextView(parentLayout.getContext());
        tv.setText(((EditText)parentLayout.findViewById(R.id.input_Text)).getText().toString());
        addedComponentNotifier.onComponentAdded(tv);
    }
}
